/*
 * Empty marker type implemented by the form parameter classes.
 */
package app.model;

public interface ClientParam {
}
