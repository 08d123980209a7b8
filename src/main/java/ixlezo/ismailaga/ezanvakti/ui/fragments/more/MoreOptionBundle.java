/*
 * Holds one menu option: its label, the drawable resource loaded as its icon, and the navigation
 * destination id that MainActivity.navigate receives when the option is tapped.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

public class MoreOptionBundle {
    private String text;
    private int imgageId;
    private int navigationId;

    public MoreOptionBundle(String text, int imgageId, int navigationId) {
        this.text = text;
        this.imgageId = imgageId;
        this.navigationId = navigationId;
    }

    public String getText() {
        return text;
    }

    public int getImgageId() {
        return imgageId;
    }

    public int getNavigationId() {
        return navigationId;
    }
}
