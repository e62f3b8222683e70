/*
 * Keeps a FlowStepper as userRepository and defines no methods at all.
 */
package domain.user

import app.resume.FlowStepper

class ListUsersUseCase(val userRepository: FlowStepper)
