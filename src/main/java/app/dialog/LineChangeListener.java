package app.dialog;

/**
 * Told the line the user picked in a line dialog (ChooseLineDialog, ChangeLineDialog2, NoTipDialog).
 */
public interface LineChangeListener {
    void onLineChanged(int lineId);
}
