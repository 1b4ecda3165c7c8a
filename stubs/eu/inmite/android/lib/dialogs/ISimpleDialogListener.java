// Stand-in for android-styled-dialogs 1.x on support-v4 fragments, as its callers use (not served by any registry)
package eu.inmite.android.lib.dialogs;

public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);
}
