package unnamed;

/**
 * Ends the progress dialog shown while the eraser's area fill runs.
 */
public class FloodFillFinishTask implements Runnable {
    /**
     * The fill task whose eraser owns the progress dialog closed here.
     */
    public final FloodFillTask task;

    public FloodFillFinishTask(FloodFillTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.eraser.progressDialog.dismiss();
    }
}
