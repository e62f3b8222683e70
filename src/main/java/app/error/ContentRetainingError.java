package app.error;

import app.ui.PlaceholderState;

/**
 * The error code under which a home section keeps its content (see app.session2.ResultHandler);
 * adds no members. ErrorMapper gives none of its kind, so a failing section's content is cleared.
 */
public final class ContentRetainingError extends PlaceholderState{}
