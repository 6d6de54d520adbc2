/*
 * Fills, hides and recolours the animal header inside the activity's root_view, using an
 * AnimalObject and the user's preferences. fillHeader does the full pass: a status-based
 * background and corner shape, the cull icon with its colour fade, the pending marker, the group
 * line, the translated status and the optional third line. fillWorkerModeHeader only updates the
 * cull marker. The static mDefaultHeaderColor flag is shared: changeHeaderColor clears it so that
 * later fillHeader calls keep the custom colour, and restartHeaderColor sets it again. The running
 * fade animator is kept as a tag on the cull icon, so each call can cancel the one before it.
 */
package com.bralador.delprotouch.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;

public class HeaderUtils {

    /**
     * While true, fillHeader picks the background colours from the reproduction status. Because
     * the flag is static, a custom colour stays in force for every fragment until
     * restartHeaderColor is called.
     */
    private static boolean mDefaultHeaderColor = true;

    /**
     * Cancels the animator stored under the header_cull tag key; a missing tag or a tag of another
     * type is ignored. Without this, every refresh would leave another infinite animator running
     * on the same icon.
     */
    private static void cancelCullFade(View tbc) {
        Object running = tbc.getTag(R.id.header_cull);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
    }

    public static void fillHeader(AbstractFragment fragment, AnimalObject animal) {

        // A null animal leaves the header exactly as it was.
        if(animal == null)
            return;


        // An invalid animal restarts the app: it starts the package's launch intent with CLEAR_TOP
        // and then ends the process. If there is no launch intent, it only returns. This check
        // comes before the fragment check, so the restart happens even when the fragment is
        // hidden.
        if(!animal.isValid()) {

            Log.d("FillHeader", "Animal is not valid");

            Intent mStartActivity = DelProTouchApplication.getInstance().getPackageManager().getLaunchIntentForPackage(DelProTouchApplication.getInstance().getPackageName());
            if (mStartActivity != null) {
                Log.d("FillHeader", "App restart");
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DelProTouchApplication.getInstance().startActivity(mStartActivity);
                System.exit(0);
            }

            return;
        }


        if(fragment == null ||
           fragment.getActivity() == null ||
           !fragment.isVisible())
            return;


        View view = fragment.getActivity().findViewById(R.id.root_view);

        // Shows the header again if hideHeader had set it to GONE.
        if (view.findViewById(R.id.header_animal).getVisibility() == View.GONE) {
            view.findViewById(R.id.header_animal).setVisibility(View.VISIBLE);
        }

        fragment.setRightToolbarText(String.valueOf(animal.getNumber()));

        TextView tv = view.findViewById(R.id.header_reproduction_status);

        String status = animal.getReproductionStatus();

        TextView tv2 = view.findViewById(R.id.header_reproduction_name_orn);

        ImageView cornerBackground = view.findViewById(R.id.cornerBackground);


        // The status is matched by substring, in this fixed order, and the first match wins. For
        // example, a status containing both "Fresh" and "Bred" gets the fresh colours. With no
        // match, the header keeps a transparent background and the transparent rounded shape.
        if(mDefaultHeaderColor) {

            int color = android.R.color.transparent;
            int shape = R.drawable.bg_top_rounded_transparent_dialog;

            if (status.contains("Pregnant")) {
                color = R.color.pregnant_status;
                shape = R.drawable.bg_top_rounded_pregnant;

            } else if (status.contains("Fresh")) {
                color = R.color.fresh_status;
                shape = R.drawable.bg_top_rounded_fresh;

            } else if (status.contains("Bred")) {
                color = R.color.bred_status;
                shape = R.drawable.bg_top_rounded_bred;

            } else if (status.contains("Open")) {
                color = R.color.open_status;
                shape = R.drawable.bg_top_rounded_open;

            } else if (status.contains("Dry")) {
                color = R.color.dry_status;
                shape = R.drawable.bg_top_rounded_dry;

            } else if (status.contains("Calf")) {
                color = R.color.calf_status;
                shape = R.drawable.bg_top_rounded_calf;

            } else if (status.contains("Heifer")) {
                color = R.color.heifer_status;
                shape = R.drawable.bg_top_rounded_heifer;
            }

            // The root background and the third-line background get the same colour so that they
            // look like one block.
            view.setBackgroundResource(color);
            tv2.setBackgroundResource(color);

            if(cornerBackground != null) {
                cornerBackground.setVisibility(View.VISIBLE);
                cornerBackground.setImageDrawable((LayerDrawable) ContextCompat.getDrawable(fragment.getContext(), shape));
            }
        }




        // This runs whatever mDefaultHeaderColor says. A culled animal therefore overwrites both
        // the status colour and any colour set by changeHeaderColor on the root and corner, but
        // tv2 keeps the colour it had.
        if (animal.getToBeCulled()) {
            ImageView tbc = view.findViewById(R.id.header_cull);
            tbc.setVisibility(View.VISIBLE);
            // Fades the icon from white to red and back, 2000 ms each way, with no end set. Each
            // call replaces the previous animator.
            cancelCullFade(tbc);
            ValueAnimator colorFade = ObjectAnimator.ofArgb(tbc, "colorFilter", fragment.getResources().getColor(R.color.white), fragment.getResources().getColor(R.color.bralador_red));
            colorFade.setDuration(2000);
            colorFade.setRepeatCount(ValueAnimator.INFINITE);
            colorFade.setRepeatMode(ValueAnimator.REVERSE);
            colorFade.start();
            tbc.setTag(R.id.header_cull, colorFade);

            view.setBackgroundResource(R.color.to_be_culled_status);

            if(cornerBackground != null) {
                cornerBackground.setVisibility(View.VISIBLE);
                cornerBackground.setImageDrawable((LayerDrawable) ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_top_rounded_tbc));
            }

        } else {
            // The fade is cancelled before the icon is hidden, so no animator keeps running on an
            // invisible view.
            cancelCullFade(view.findViewById(R.id.header_cull));
            view.findViewById(R.id.header_cull).setVisibility(View.GONE);
        }

        if (animal.realmGet$pending()) {
            view.findViewById(R.id.header_pending).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.header_pending).setVisibility(View.GONE);
        }

        TextView tgn = view.findViewById(R.id.header_group_number);
        // The preference chooses between the group name and the group number formatted through the
        // group_no string.
        tgn.setText(Preferences.getShowAnimalGroupName() ? animal.getGroupName() : DelProTouchApplication.getStringFromRes(R.string.group_no, animal.getGroupNumber()));

        tv.setText(TranslateUtils.translateReproductionSatus(animal.getReproductionStatus()));

        // The third line is hidden, or shows the official registration number, or shows the name.
        // Any other setting value leaves tv2 unchanged.
        switch (Preferences.getAnimalHeaderSettings()) {

            case AnimalNumber:
                tv2.setVisibility(View.GONE);
                break;

            case AnimalNumberAndORN:
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(animal.getOfficialRegNumber());
                break;

            case AnimalNumberAndName:
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(animal.getName());
                break;
        }
    }


    /**
     * Updates only the cull marker in worker mode, colouring the second header line instead of the
     * root. Unlike fillHeader, it reads the fragment's activity and the animal without checks, so
     * callers must pass an attached fragment and a non-null animal.
     */
    public static void fillWorkerModeHeader(Fragment fragment, AnimalObject animal) {

        View view = fragment.getActivity().findViewById(R.id.root_view);

        View tbc = view.findViewById(R.id.header_cull);
        View headerAnimalLastLine = view.findViewById(R.id.header_animal_second_line);

        if (animal.getToBeCulled()) {
            ((ImageView)tbc).setVisibility(View.VISIBLE);
            cancelCullFade(tbc);
            ValueAnimator colorFade = ObjectAnimator.ofArgb(((ImageView)tbc), "colorFilter", view.getResources().getColor(R.color.white), view.getResources().getColor(R.color.bralador_red));
            colorFade.setDuration(2000);
            colorFade.setRepeatCount(ValueAnimator.INFINITE);
            colorFade.setRepeatMode(ValueAnimator.REVERSE);
            colorFade.start();
            tbc.setTag(R.id.header_cull, colorFade);

            headerAnimalLastLine.setBackgroundResource(R.color.to_be_culled_status);

            ImageView cornerBackground = view.findViewById(R.id.cornerBackground);
            if(cornerBackground != null) {
                cornerBackground.setVisibility(View.VISIBLE);
                cornerBackground.setImageDrawable((LayerDrawable) ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_top_rounded_tbc));
            }

        } else {
            // A missing cull view is checked only on this branch; the culled branch above needs
            // the view to be present.
            if(tbc != null) {
                cancelCullFade(tbc);
                tbc.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Uses the same guard as fillHeader. The header stays GONE until the next fillHeader call
     * makes it visible again.
     */
    public static void hideHeader(AbstractFragment fragment) {
        if(fragment == null ||
           fragment.getActivity() == null ||
           !fragment.isVisible())
            return;

        View view = fragment.getActivity().findViewById(R.id.root_view);
        view.findViewById(R.id.header_animal).setVisibility(View.GONE);
    }


    /**
     * color is a colour resource id. Clearing the flag stops fillHeader from replacing it with
     * status colours, and the corner shape is hidden so that it does not show the old status
     * colour.
     */
    public static void changeHeaderColor(AbstractFragment fragment, int color) {

        mDefaultHeaderColor = false;

        View view = fragment.getActivity().findViewById(R.id.root_view);

        view.setBackgroundResource(color);
        view.findViewById(R.id.header_reproduction_name_orn).setBackgroundResource(color);

        ImageView cornerBackground = view.findViewById(R.id.cornerBackground);
        if(cornerBackground != null) {
            cornerBackground.setVisibility(View.GONE);
        }

        fragment.changeAppBarColor(color);
    }


    /**
     * Restores colorPrimary on the app bar and the root only. The third line and the corner shape
     * get their colours back on the next fillHeader pass.
     */
    public static void restartHeaderColor(AbstractFragment fragment){

        mDefaultHeaderColor = true;

        fragment.changeAppBarColor(R.color.colorPrimary);
        View view = fragment.getActivity().findViewById(R.id.root_view);
        if (view != null) {
            view.setBackgroundResource(R.color.colorPrimary);
        }
    }
}
