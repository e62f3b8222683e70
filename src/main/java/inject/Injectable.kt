package inject

/** Marks a component that injects an Android class (a service) outside the activity graph. */
interface Injectable
