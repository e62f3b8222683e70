package app.owner

/** The owner DatabaseActionLambda's kind-10 constructor takes; the lambda does not read it. */
interface CoroutineOwner
