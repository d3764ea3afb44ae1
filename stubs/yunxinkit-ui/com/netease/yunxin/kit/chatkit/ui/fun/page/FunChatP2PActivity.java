/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.fun.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatActivityLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.fun.page.fragment.FunChatP2PFragment;

/** Hosts the one to one chat of "chat_account_id" in its container. */
public class FunChatP2PActivity extends AppCompatActivity {

    protected FunChatP2PFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ChatActivityLayoutBinding.inflate(getLayoutInflater()).getRoot());
        initChat();
    }

    public void initChat() {
        String account = getIntent().getStringExtra("chat_account_id");
        if (account == null) {
            finish();
            return;
        }
        chatFragment = new FunChatP2PFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chat_account_id", account);
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
    }
}
