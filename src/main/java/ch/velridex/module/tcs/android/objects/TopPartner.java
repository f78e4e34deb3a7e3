/*
 * Immutable pair of a partner's numeric id and the URL of its image.
 */
package ch.velridex.module.tcs.android.objects;

public class TopPartner {
	private String imageUrl;
	private int id;

	public TopPartner(String imageUrl, int id) {
		this.imageUrl = imageUrl;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
