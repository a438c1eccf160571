package unnamed;

/**
 * One entry of the tint palette: the gains of the red, green and blue channels, 0 to 255.
 */
public class ImageItem {
    public final int red;
    public final int green;
    public final int blue;

    /**
     * Values are stored as given; nothing here holds them within 0 to 255.
     */
    public ImageItem(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
