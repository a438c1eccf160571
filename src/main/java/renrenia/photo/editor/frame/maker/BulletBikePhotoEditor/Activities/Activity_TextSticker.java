package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.AppState;
import unnamed.TextSticker;
import unnamed.TextBackgroundAdapter;

/**
 * Text sticker screen: a text, an optional background from the list, and Done, which hands the
 * new text sticker back in AppState.textSticker (RESULT_OK), or RESULT_CANCELED when the text is empty.
 */
public class Activity_TextSticker extends AppCompatActivity implements TextBackgroundAdapter.BackgroundSelectListener {
    public EditText editText;
    public RecyclerView recyclerTextBg;
    /** The chosen background drawable id; 0 = none. */
    public int backgroundId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        editText = findViewById(R.id.etText);
        recyclerTextBg = findViewById(R.id.recyclerTextBg);
        recyclerTextBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTextBg.setAdapter(new TextBackgroundAdapter(this, new ArrayList<>(Arrays.asList(
                R.drawable.text_bg1, R.drawable.text_bg2, R.drawable.text_bg3, R.drawable.text_bg4))));
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
    }

    @Override
    public void onBackgroundSelected(int bgResource) {
        backgroundId = bgResource;
        // the text field shows the chosen background
        editText.setBackgroundResource(bgResource);
    }

    public void done() {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            AppState.textSticker = new TextSticker(this, text,
                    backgroundId == 0 ? null : ContextCompat.getDrawable(this, backgroundId));
            setResult(RESULT_OK);
        }
        finish();
    }
}
