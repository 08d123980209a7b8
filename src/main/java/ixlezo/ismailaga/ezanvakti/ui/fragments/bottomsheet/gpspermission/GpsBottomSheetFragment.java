/*
 * Shows a bottom sheet that asks for location access in two stages: it first checks that the
 * device GPS is on, and only then asks the host activity's PermissionManager for the location
 * permission. The manager is taken from the host in onAttach, and the views are bound and wired in
 * onCreateView. Each outcome closes the sheet, either directly or from a follow-up dialog that can
 * open the system location settings or the app-detail settings. Only a granted permission is
 * reported outward, through the callback set with setOnPermissionCallback.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.gpspermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.permission.PermissionCallback;
import ixlezo.ismailaga.ezanvakti.permission.PermissionCallbackWrapper;
import ixlezo.ismailaga.ezanvakti.permission.PermissionManager;
import ixlezo.ismailaga.ezanvakti.utility.IntentUtils;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.locationmanager.LocationUtils;

public class GpsBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "GpsBottomSheetFragment";
    /**
     * ButterKnife fills these fields through the generated view binding, so they are
     * package-private and stay null until onCreateView has bound the layout.
     */
    @BindView(R.id.tv_permission_later)
    TextView tvGivePermissionLater;

    @BindView(R.id.btn_give_permission)
    Button btnGivePermission;

    /**
     * Stays null when the host is not a BaseAppCompatActivity, because onAttach is the only place
     * that sets it.
     */
    private PermissionManager permissionManager;

    /**
     * Optional listener. While it is null, a granted permission is not reported outward.
     */
    PermissionCallback onPermissionCallback;

    public GpsBottomSheetFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseAppCompatActivity) {
            permissionManager = ((BaseAppCompatActivity) context).getPermissionManager();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_gps_bottom_sheet, container, false);
        // Binding has to come before init, because init reads the bound views and wires them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void setOnPermissionCallback(PermissionCallback onPermissionCallback) {
        this.onPermissionCallback = onPermissionCallback;
    }

    private void init() {

        // Underlines the whole existing label, from 0 to its full length, so the later option
        // reads as a link.
        SpannableString content = new SpannableString(tvGivePermissionLater.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        tvGivePermissionLater.setText(content);

        tvGivePermissionLater.setOnClickListener(view -> {
            dismiss();
        });

        btnGivePermission.setOnClickListener(view -> {

            // GPS is checked before the permission, so with GPS off no permission prompt appears.
            // The dialog instead offers the location settings, and the sheet closes on either
            // button.
            if (!LocationUtils.checkGpsStatus(requireContext())) {

                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.gps_adapter_closed)
                        .setMessage(R.string.gps_permission_text)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                            startActivity(IntentUtils.getLocationSettingsIntent());
                            dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                            dismiss();
                        })
                        .show();
                return;
            }

            // Each override calls super first and then handles the outcome. A grant reaches
            // onPermissionCallback if one is set, then closes the sheet. A refusal keeps the sheet
            // open behind a dialog that points to the app's detail settings.
            permissionManager.getLocationPermission(new PermissionCallbackWrapper() {
                @Override
                public void permissionGranted() {
                    super.permissionGranted();
                    if (onPermissionCallback != null) {
                        onPermissionCallback.permissionGranted();
                    }
                    dismiss();
                }


                @Override
                public void permisionRefused() {
                    super.permisionRefused();
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.gps_permission_text)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                Intent intent = IntentUtils.getApppDetailSettingsIntent(requireContext());
                                startActivity(intent);
                                dismiss();
                            })
                            .setNegativeButton(R.string.later, (dialogInterface, i) -> {
                                dismiss();
                            })
                            .show();
                }
            });

        });
    }


    /**
     * Creates the sheet without arguments. The callback is supplied afterwards through
     * setOnPermissionCallback.
     */
    public static GpsBottomSheetFragment newInstance() {
        GpsBottomSheetFragment fragment = new GpsBottomSheetFragment();
        return fragment;
    }
}
