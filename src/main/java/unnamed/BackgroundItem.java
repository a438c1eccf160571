package unnamed;

/**
 * A catalog entry: its thumbnail drawable, its title and the assets folder that holds its images.
 */
public class BackgroundItem {
    public final int image;
    public final String title;
    /**
     * Null for the magic brush styles, which read no assets folder.
     */
    public final String path;

    public BackgroundItem(int image, String title, String path) {
        this.image = image;
        this.title = title;
        this.path = path;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
