/*
 * Concrete group presenter that GroupSelectDialog creates through getPresenter.
 */
package app.dialog;

public class GroupPresenterImpl extends GroupContract.GroupPresenter {

    @Override
    public void getGroupList() {
    }

    @Override
    public void collectData(String name) {
    }
}
