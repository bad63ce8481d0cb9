/*
 * Sends a comment from the signed-in screen with the send editor action: an empty one must show
 * the empty-comment error, and a filled one must reach the stub, after which the field is cleared
 * and the send hint shows.
 */
package com.belravik.v2.ui.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belravik.R;
import com.belravik.v2.AccountAppTest;

import org.junit.Test;

public class CommentTest extends AccountAppTest {

    @Test
    public void aCommentGoesToTheServerAndAnEmptyOneIsRefused() {
        signInWithHeadsetOff();
        // The stub may already hold annotations, so the count before sending is taken as the base.
        int sent = server.annotations().size();

        EditText comment = view(R.id.comment_edit_text);
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> shows(R.string.error_empty_annotation));

        comment.setText("Felt dizzy after lunch");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Exactly one new annotation is expected, and it sits at index sent.
        waitFor(() -> server.annotations().size() == sent + 1);
        assertEquals("Felt dizzy after lunch", server.annotations().get(sent).getMessage());
        waitFor(() -> shows(R.string.hint_annotation_send));
        assertTrue(comment.getText().toString().isEmpty());
    }
}
