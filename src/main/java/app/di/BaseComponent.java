package app.di;

/**
 * Declares no members; it only combines the four listed interfaces.
 */
public abstract class BaseComponent implements ShutdownExecutor, Hi.c_2, Hi.h, Ki.a_2 {}
