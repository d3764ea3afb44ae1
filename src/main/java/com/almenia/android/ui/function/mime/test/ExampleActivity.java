/*
 * Opens the soft keyboard over a hidden 1x1 view and captures what the keyboard types without
 * showing any text field. After the root layout is posted, a custom FrameLayout that reports
 * itself as a text editor is added and focused. The keyboard then binds to it through
 * CustomInputConnection, which hands each committed chunk to handleInputText. On the Done action
 * it passes the collected text to handleInputTextCompleted and hides the keyboard. Both handlers
 * only log.
 */
package com.almenia.android.ui.function.mime.test;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evtedex.utils.log.MLog;
import com.almenia.android.R;

public class ExampleActivity extends AppCompatActivity {

    private InputMethodManager imm;
    private FrameLayout dummyView; // 用于捕获输入
    private FrameLayout flRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        flRoot = findViewById(R.id.activity_example_root);
        // Deferred with post so the root is attached to a window before a view is added and the
        // keyboard is requested. imm is assigned here as well, and the connection's Done handling
        // uses imm and dummyView, which are both set before any connection can be created.
        flRoot.post(() -> {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 创建虚拟 dummyView
            dummyView = new FrameLayout(this) {
                @Override
                public boolean onCheckIsTextEditor() {
                    // Returning true lets the input method service treat this bare layout as an
                    // editor and ask it for an input connection.
                    return true;
                }

                @Override
                public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
                    outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
                    outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
                    // A new connection, with a new empty buffer, is built each time the keyboard
                    // asks for one, so text collected before a rebind is not carried over. With
                    // fullEditor true the base class keeps its own editable text as well.
                    return new CustomInputConnection(this, true);
                }
            };
            dummyView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
            // Needed so requestFocus below can succeed in touch mode; showSoftInput is only sent
            // when focus is actually gained.
            dummyView.setFocusableInTouchMode(true);
            flRoot.addView(dummyView); // 添加到界面

            // 强制弹出输入法
            dummyView.postDelayed(() -> {
                if (dummyView.requestFocus()) {
                    imm.showSoftInput(dummyView, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 300); // 稍微延迟，给界面刷新时间
        });

    }

    public class CustomInputConnection extends BaseInputConnection {
        private StringBuilder inputText = new StringBuilder();

        public CustomInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Each commit is handed on by itself, and the buffer keeps it until Done.
            inputText.append(text);
            // 实时处理输入内容
            handleInputText(text.toString());
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean performEditorAction(int actionCode) {
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                // 处理输入完成事件
                handleInputTextCompleted(inputText.toString());
                // Cleared after the completed text is handed on, so the next entry starts empty.
                inputText.setLength(0);
                imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
            }
            return super.performEditorAction(actionCode);
        }
    }

    private void handleInputText(String text) {
        MLog.d("wyc输入法", "handleInputText: "+text);
        // 处理输入过程中的文本变化
    }

    private void handleInputTextCompleted(String text) {
        MLog.d("wyc输入法", "handleInputTextCompleted: "+text);
        // 处理输入完成后的文本
    }


}
