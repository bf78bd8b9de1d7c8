package nic.in.ppc.gpdp.Model;

/** A card of the home screen: its label and its thumbnail's drawable. */
public class HomeMenu {
    private final String name;
    private final int thumbnail;

    public HomeMenu(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
