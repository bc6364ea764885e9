/*
 * Bridges EditText events to a BindingCommand that gets the field's current text as a String: one
 * method fires on every text change, the other on the keyboard's action key.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * EditText events that run a BindingCommand with the current text.
 */
public class EditTextBindingAdapter {

    public static void addTextChangedListener(EditText editText, BindingCommand<String> textChanged) {
        // With no command, no watcher is attached.
        if (textChanged == null) return;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, typed or set in code, with the full text rather than just
                // the changed span.
                textChanged.execute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The keyboard's action key (search, done...) sends the text. */
    public static void setOnEditorActionListener(EditText editText, BindingCommand<String> command) {
        if (command == null) return;
        editText.setOnEditorActionListener((v, actionId, event) -> {
            command.execute(v.getText().toString());
            // Returning false leaves the action unconsumed, so the editor still does its default
            // handling after the command runs.
            return false;
        });
    }
}
