package radio;

/**
 * Base class of the app's stored models.
 */
public abstract class DbModel {
    public abstract String getDisplayName();
}
