/*
 * Lists servers on the local network by DNS-SD browsing for "_soap._tcp" services in the "local."
 * domain, then resolving each one and reading its records. Discovery runs on an IO thread, and
 * each result is handed to the main thread, where it is added to the adapter and the hint is
 * hidden. Tapping a row stops discovery, gives the listener the host name (or the IP address if
 * there is no name) and the port, and closes the dialog. The subscription is disposed on cancel,
 * on row click and when the view is destroyed.
 */
package com.bralador.delprotouch.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.ScanNetworkAdapter;
import com.github.druk.rx2dnssd.Rx2Dnssd;
import com.github.druk.rx2dnssd.Rx2DnssdBindable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScanNetworkDialog extends AbstractDialog
{
  public static ScanNetworkDialog newInstance(ScanNetworkDialogListener listener)
  {
    final ScanNetworkDialog dialog = new ScanNetworkDialog();
    dialog.mListener = listener;
    return dialog;
  }

  private ScanNetworkDialogListener mListener;
  private Disposable mDisposable;

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.dialog_scan_network, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    ListView list = (ListView) view.findViewById(R.id.dialog_scan_network_list);
    list.setAdapter(mAdapter);
    list.setOnItemClickListener(mOnItemClickListener);
    Rx2Dnssd rxDnssd = new Rx2DnssdBindable(getContext());
    // Each stage adds to the found service: browse finds the service instances, and resolve and
    // queryRecords fill in the host, port, address and TXT records read below.
    mDisposable = rxDnssd.browse("_soap._tcp", "local.")
      .compose(rxDnssd.resolve())
      .compose(rxDnssd.queryRecords())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(bonjourService -> {
        String instanceName = bonjourService.getServiceName();
        String serverName = bonjourService.getHostname();
        String ipAddress = bonjourService.getInet4Address().getHostAddress();
        String port = String.valueOf(bonjourService.getPort());
        // The farmname and ddmversion TXT keys are looked up by name; a missing key gives null.
        String farmName = bonjourService.getTxtRecords().get("farmname");
        String version = bonjourService.getTxtRecords().get("ddmversion");

        // The hint is hidden when the first result arrives and stays hidden.
        view.findViewById(R.id.dialog_scan_network_hint).setVisibility(View.GONE);
        mAdapter.addItem(new ScanNetworkAdapter.NetworkServiceItem(instanceName, serverName, ipAddress, port, farmName, version));
        // Every emission is added to the list, including those flagged as lost; the lost flag is
        // only logged.
        Log.d("Nsd", "lost: " + bonjourService.isLost() + " " + bonjourService.toString());
      }, e -> Log.e("TAG", "error", e));
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    // This relies on onViewCreated having run, since mDisposable is read here without a null
    // check.
    if (!mDisposable.isDisposed())
    {
      mDisposable.dispose();
    }
  }

  @Override
  public void onDestroyView()
  {
    if ((mDisposable != null) && !mDisposable.isDisposed())
    {
      mDisposable.dispose();
    }
    super.onDestroyView();
  }

  /**
   * The adapter is created with the dialog instance, so the rows found live only as long as this
   * instance.
   */
  private ScanNetworkAdapter mAdapter = new ScanNetworkAdapter();
  private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // Disposing before notifying stops further results from arriving after a choice is made.
      if (!mDisposable.isDisposed())
      {
        mDisposable.dispose();
      }

      ScanNetworkAdapter.NetworkServiceItem item = mAdapter.getItem(position);
      mListener.onServiceClick(((item.pcName != null) && (!item.pcName.isEmpty())) ? item.pcName : item.address, item.port);
      dismiss();
    }
  };

  public interface ScanNetworkDialogListener
  {
    void onServiceClick(String host, String port);
  }
}
