/*
 * Keeps one "no connection" OK/Cancel message on screen through a static reference, and logs the
 * reason on every call, even when no dialog is shown. The dialog's click handler takes the stored
 * host name, or the server address if there is none, and asks CheckHostNameKt.findAddress to find
 * the server. A server that is found is written to Preferences and reported through serverChanged.
 * A miss either shows an incorrect-gateway message or prompts again. hideConnectionDialog closes
 * the dialog and clears the reference.
 */
package com.bralador.delprotouch.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.util.CheckHostNameKt;
import com.bralador.delprotouch.util.CheckHostNameListener;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class NoConnectionDialog
{
  /**
   * This is set only when a dialog is actually shown, and hideConnectionDialog clears it.
   */
  private static Dialog mNoConnectionDialog;

  public static void showNoConnectionDialog(final Context context, final String reason, final NoConnectionDialogListener dialogListener)
  {
    // A dialog already on screen is left as it is, so repeated failures do not stack dialogs; the
    // reason is still logged below.
    if (mNoConnectionDialog == null || !mNoConnectionDialog.isShowing())
    {
      final Activity act = DelProTouchApplication.getInstance().getCurrentActivity();

      DialogInterface.OnClickListener listener = (di, i) -> {
        String hostName = Preferences.getHostName();
        // The host name wins; the server address is used only when no host name is stored.
        if (hostName.isEmpty())
          hostName = Preferences.getServerAddress();

        // With nothing to look up, the dialog is closed and shown again, so the user keeps being
        // prompted.
        if (hostName.isEmpty())
        {
          hideConnectionDialog();
          NoConnectionDialog.showNoConnectionDialog(context,reason, dialogListener);
        }
        else
        {
          CheckHostNameKt.findAddress(hostName, Preferences.getServerPort(), new CheckHostNameListener()
          {
            @Override
            public void onSuccess(@NotNull String address, @NotNull String hostName, boolean knownFarm, @NotNull FarmObject farm, boolean wasAlreadyConnected)
            {
              // The host name is stored only for a known farm. The address is always saved, and
              // the port-changed flag is set, before the listener is told.
              if (knownFarm)
                Preferences.setHostName(hostName);

              Preferences.setServerAddress(address);
              Preferences.setServerPortChanged(true);
              dialogListener.serverChanged();
            }

            @Override
            public void onNotFound(boolean wasKnownFarm, @NotNull String hostName)
            {
              // A farm that was known but is no longer found gets an error message instead of
              // another retry prompt.
              if (wasKnownFarm)
                SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, context);
              else
                NoConnectionDialog.showNoConnectionDialog(context,reason, dialogListener);
            }
          }, Preferences.getFarmGuid());
        }
      };

      // The given context is used when it is a live Activity, otherwise the app's current
      // activity. If neither can host a dialog, nothing is shown and the reference keeps its
      // earlier value.
      if (context != null && context instanceof Activity && !((Activity) context).isFinishing())
      {
        mNoConnectionDialog = SimpleDialog.showMessageWithOkCancel(R.string.no_connection, context, listener);
      }
      else if (act != null && !act.isFinishing())
      {
        mNoConnectionDialog = SimpleDialog.showMessageWithOkCancel(R.string.no_connection, act, listener);
      }
    }
    AbstractClient.logFile(new Date(), "No Connection problem: " + reason, true);
  }

  /**
   * Does nothing when no dialog is showing. An IllegalArgumentException from dismiss is printed,
   * and the reference is cleared either way.
   */
  public static synchronized void hideConnectionDialog()
  {
    if (mNoConnectionDialog != null && mNoConnectionDialog.isShowing())
    {
      try
      {
        mNoConnectionDialog.dismiss();
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
      mNoConnectionDialog = null;
    }
  }

  public interface NoConnectionDialogListener
  {
    void serverChanged();
  }
}
