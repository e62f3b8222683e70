package app.di;

/**
 * The application's injector: what TechneApp's component is; the app class itself takes no
 * injected fields.
 */
public interface ComponentContract {}
