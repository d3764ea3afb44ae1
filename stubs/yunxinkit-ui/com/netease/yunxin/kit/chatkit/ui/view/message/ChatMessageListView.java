/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.util.ArrayList;
import java.util.List;

/** The messages of a chat, oldest first, one text a row. */
public class ChatMessageListView extends RecyclerView {

    private final List<ChatMessageBean> messages = new ArrayList<>();
    private int textColor;

    public ChatMessageListView(Context context) {
        this(context, null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setPadding(24, 12, 24, 12);
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(messages.get(position).getDisplayText());
                if (textColor != 0) {
                    text.setTextColor(textColor);
                }
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setMessageTextColor(int color) {
        textColor = color;
    }

    public void addMessages(List<ChatMessageBean> list) {
        int start = messages.size();
        messages.addAll(list);
        getAdapter().notifyItemRangeInserted(start, list.size());
        scrollToPosition(Math.max(0, messages.size() - 1));
    }

    public List<ChatMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }
}
