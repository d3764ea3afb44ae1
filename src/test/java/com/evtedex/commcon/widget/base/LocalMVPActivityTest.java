package com.evtedex.commcon.widget.base;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.lib.base.stack.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocalMVPActivityTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    public interface PageView extends BaseView2 {
    }

    public static class PagePresenter extends BasePresenter<PageView> {
        PageView view() {
            return mView;
        }

        boolean subscribed() {
            return mHttpTask != null;
        }
    }

    public static class Page extends LocalMVPActivity<PagePresenter, PageView> implements PageView {
        static boolean withPresenter = true;

        PagePresenter presenter() {
            return mPresenter;
        }

        @Override
        public PagePresenter getPresenter() {
            return withPresenter ? new PagePresenter() : null;
        }

        @Override
        public PageView getMvpView() {
            return this;
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListener() {
        }
    }

    @Test
    public void pageBindsItsPresenterUntilDestroyed() {
        Page.withPresenter = true;
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();
        PagePresenter presenter = page.presenter();

        assertSame(page, presenter.view());
        assertTrue(presenter.subscribed());
        assertSame(page, ActivityStack.getInstance().currentActivity());

        controller.destroy();
        assertNull(page.presenter());
        assertThrows(MVPException.class, presenter::checkViewAttached);
    }

    @Test
    public void pageWithoutPresenterFailsToStart() {
        Page.withPresenter = false;
        assertThrows(MVPException.class, () -> Robolectric.buildActivity(Page.class).setup());
    }
}
