package app.ui.pages;

/**
 * The house photos fragment whose photo type list a PhotoTypeSelector drives.
 */
public final class PhotosHost {
    public final HousePhotosFragment owner;

    public PhotosHost(HousePhotosFragment owner) {
        this.owner = owner;
    }
}
