/*
 * Calls funcs.getCamInfo and then reads Properties.Cameras, giving each entry a numbered header
 * followed by five rows of its strings. When that list is null, a single no-camera header is shown
 * instead. The permission callback records the camera grant in Properties.Permission_Camera and
 * runs getCamInfo again when the permission is granted.
 */
package com.talbetix.fullsysteminfo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentCamera extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_camera, container, false);
        LinearLayout containerll = view.findViewById(R.id.containerll);
        funcs.getCamInfo();
        // An empty but non-null list takes this branch and adds nothing, not even the no-camera
        // header.
        if (Properties.Cameras != null) {
            for (int i = 0; i < Properties.Cameras.size(); i++) {
                // Numbering is one-based: index 0 is labelled with the camera string plus " 1",
                // and index 2 with " 3".
                containerll.addView(Properties.CreateHeaderView(getContext(), getString(R.string.camera) + " " + String.valueOf(i + 1)));
                containerll.addView(Properties.CreateView(getContext(), getString(R.string.resolution), Properties.Cameras.get(i).getMresolution()));
                containerll.addView(Properties.CreateView(getContext(), getString(R.string.angx), Properties.Cameras.get(i).getMxfow()));
                containerll.addView(Properties.CreateView(getContext(), getString(R.string.angy), Properties.Cameras.get(i).getMyfow()));
                containerll.addView(Properties.CreateView(getContext(), getString(R.string.supportedpicturesize), Properties.Cameras.get(i).getMsupportedpicturesizes()));
                containerll.addView(Properties.CreateView(getContext(), getString(R.string.supportedvideosize), Properties.Cameras.get(i).getMsupportedvideosizes()));
            }
        } else {
            containerll.addView(Properties.CreateHeaderView(getContext(), getString(R.string.nocamera)));
        }
        return view;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request code is handled; results for any other code are ignored.
        switch (requestCode) {
            case Properties.PERMISSION_CODE_CAMERA: {
                // An empty result array, as with a cancelled request, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Properties.Permission_Camera = true;
                    // Refreshes only the static camera list. The view built in onCreateView is not
                    // rebuilt here, so new rows appear only when the view is created again.
                    funcs.getCamInfo();
                } else {
                    Properties.Permission_Camera = false;
                }
                return;
            }
        }
    }
}
