package info.androidhive.motivation.drawer;

/**
 * One entry of the navigation drawer: a category title and its icon. The app's entries carry no
 * counter.
 */
public class DrawerItem {
	private final String title;
	private final int icon;
	private String counter;

	public DrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	/**
	 * Always false here, as nothing in this class sets counter.
	 */
	public boolean hasCounter() {
		return counter != null;
	}

	public String getCounter() {
		return counter;
	}
}
