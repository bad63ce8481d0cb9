package com.belravik.v2.ui.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.belravik.R;
import com.belravik.common.data.input.InputFileFormat;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.AccountAppTest;
import com.belravik.v2.device.Device;
import com.belravik.v2.utils.ObjectCache;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommentTest extends AccountAppTest {

    @Before
    public void headsetOff() {
        BrainlinkHeadsetStub.switchOff();
    }

    @Test
    public void aCommentGoesToTheServerAndAnEmptyOneIsRefused() {
        signIn();
        new ObjectCache<>("paired_device", Device.class, RuntimeEnvironment.getApplication(), new Gson())
                .store(new Device(BrainlinkHeadsetStub.ADDRESS, BrainlinkHeadsetStub.NAME, 1, 512, InputFileFormat.DeviceType.BRAINLINK_LITE));
        restartApp();
        waitFor(() -> destination() == R.id.connectDevice);
        int sent = server.annotations().size();

        EditText comment = view(R.id.comment_edit_text);
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> shows(R.string.error_empty_annotation));

        comment.setText("Felt dizzy after lunch");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.annotations().size() == sent + 1);
        assertEquals("Felt dizzy after lunch", server.annotations().get(sent).getMessage());
        waitFor(() -> shows(R.string.hint_annotation_send));
        assertTrue(comment.getText().toString().isEmpty());
    }
}
