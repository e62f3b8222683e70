/*
 * Gives the show-interest model's request state a name in this package.
 */
package interest.model

typealias InterestRequestState = app.showinterest.model.InterestRequestState
