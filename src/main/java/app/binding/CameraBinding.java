/*
 * Holds the camera screen's views, each found once by id on the inflated root. The private
 * constructor leaves inflate as the only way to build one. The nested PermissionBinding pairs the
 * permission panel's root with the Allow button found inside that panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import translate.all.language.translator.cameratranslator.R;

/**
 * Binds the camera screen (activity_camera): the preview, its buttons, the OCR language bar, the
 * banner and the in-app camera permission panel.
 */
public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PreviewView previewView;
    public final ImageView ivBack;
    public final ImageView ivFlash;
    public final ImageView ivGallery;
    public final ImageView ivCapture;
    public final View viewSourceLanguage;
    public final View viewTranslationLanguage;
    public final TextView tvSourceLanguage;
    public final TextView tvTranslationLanguage;
    public final ImageView ivSwapLanguage;
    public final IkmWidgetAdView mainAdsNative;
    public final PermissionBinding permissionDialogue;

    /** The permission panel: shown when the camera permission can no longer be requested. */
    public static final class PermissionBinding {
        public final ConstraintLayout root;
        public final TextView btnAllow;

        /**
         * Package-private, so only CameraBinding creates it. It stores the panel and its button as
         * given, with no checks.
         */
        PermissionBinding(ConstraintLayout root, TextView btnAllow) {
            this.root = root;
            this.btnAllow = btnAllow;
        }
    }

    /**
     * Each field comes from findViewById on the root. A missing id leaves a plain field null, but
     * a missing permissionDialogue panel makes the btnAllow lookup below throw
     * NullPointerException.
     */
    private CameraBinding(ConstraintLayout root) {
        this.root = root;
        this.previewView = root.findViewById(R.id.previewView);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivFlash = root.findViewById(R.id.ivFlash);
        this.ivGallery = root.findViewById(R.id.ivGallery);
        this.ivCapture = root.findViewById(R.id.ivCapture);
        this.viewSourceLanguage = root.findViewById(R.id.viewSourceLanguage);
        this.viewTranslationLanguage = root.findViewById(R.id.viewTranslationLanguage);
        this.tvSourceLanguage = root.findViewById(R.id.tvSourceLanguage);
        this.tvTranslationLanguage = root.findViewById(R.id.tvTranslationLanguage);
        this.ivSwapLanguage = root.findViewById(R.id.ivSwapLanguage);
        this.mainAdsNative = root.findViewById(R.id.main_ads_native);
        // btnAllow is searched only within the panel's subtree, so a view with the same id
        // elsewhere on the screen is not picked up.
        ConstraintLayout permission = root.findViewById(R.id.permissionDialogue);
        this.permissionDialogue = new PermissionBinding(permission, permission.findViewById(R.id.btnAllow));
    }

    public static CameraBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent. The cast assumes the layout's root is a ConstraintLayout; any other root fails
        // with ClassCastException.
        return new CameraBinding((ConstraintLayout) inflater.inflate(R.layout.activity_camera, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
