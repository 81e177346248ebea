package loading;

import androidx.annotation.Nullable;

/**
 * The loading dialog a screen shows while it waits. LoadingDialog implements it on top of
 * android.app.Dialog, which already has show() and dismiss().
 */
public interface LoadingDialogApi {

    void show();

    void dismiss();

    /**
     * Frees what the dialog holds; called once, when the screen is destroyed.
     */
    void release();

    /**
     * A null listener removes the current one.
     */
    void setListener(@Nullable LoadingListener listener);

    /**
     * Hears the dialog being shown and being cancelled with the back key.
     */
    interface LoadingListener {
        void onShow();

        void onCancel();
    }
}
