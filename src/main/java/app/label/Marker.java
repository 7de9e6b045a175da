package app.label;

/**
 * Privacy consent answer from PrivacyDialog: canDO(true) on agree, canDO(false) on disagree.
 */
public interface Marker {
    void canDO(boolean allow);
}
