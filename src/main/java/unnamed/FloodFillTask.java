/*
 * Runnable that performs one flood fill on the eraser's edit bitmap, starting from the last touch
 * point. When a flood is marked applied, it finishes the fill, redraws, and resets the undo and
 * redo buttons. It always ends by posting a FloodFillFinishTask 100 ms later.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class FloodFillTask implements Runnable {
    public final Activity_ImageEraser eraser;

    public FloodFillTask(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void run() {

        // A changed threshold first reverts the previous fill before filling again
        if (eraser.thresholdChanged) {
            Log.e("async", "exceute for thresold change");
            eraser.undoFill();
        }

        // The seed colour is read here, after any undo above, so it is the colour at the touch
        // point in the reverted bitmap.
        eraser.floodFill(eraser.editBitmap, new Point(eraser.touchX, eraser.touchY), eraser.editBitmap.getPixel(eraser.touchX, eraser.touchY), 0);

        if (eraser.floodApplied) {

            Log.e("come from", "apply flood with progressbar");
            eraser.finishFloodFill();
            eraser.refreshView();
            // A new fill becomes the latest edit: undo is offered and redo is disabled.
            eraser.undoButton.setEnabled(true);

            eraser.redoButton.setEnabled(false);
        }

        // A no-argument Handler binds to the current thread's Looper, so run must execute on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new FloodFillFinishTask(this), 100);
    }
}
