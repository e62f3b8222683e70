/*
 * Supplies the per-argument setup callbacks that the destinations pass to
 * NavigationUtils.buildNavArgument, with one branch per integer index. Each configuring branch
 * casts its parameter to NavArgumentBuilder and sets the nav type and, where needed, nullability
 * and a default value. These settings decide which route parameters may be omitted and what the
 * host fills in. The destinations shown use indexes 0 to 11, so changing a branch changes every
 * argument that passes that index.
 */
package app.navigation.destinations

import androidx.navigation.NavArgumentBuilder
import app.bundle.BundleValueType
import app.errors.ThrowableFactory
import app.login.LoginScreenMode
import directory.User
import nav.arguments.LoginNavTypes
import nav.arguments.MemberNavTypes

// Configures one nav argument; [type] selects which one.
class NavArgumentConfig(val type: Int) : (Any?) -> Unit {
  /**
   * Every configuring branch needs p1 to be a NavArgumentBuilder; any other object makes the cast
   * throw ClassCastException.
   */
  override fun invoke(p1: Any?) {
     when (type) {
    0 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
1 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
2 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
3 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
4 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.integerValue
    }
// Login email is nullable with an empty-string default, which lets the route leave it out.
5 ->{
        (p1 as NavArgumentBuilder).apply {
          type = BundleValueType.stringValue
          nullable = true
          defaultValue = ""
        }
    }
// Login screenMode defaults to LOGIN, which matches the default parameter of buildRoute.
6 ->{
        (p1 as NavArgumentBuilder).apply {
          type = LoginNavTypes.screenMode
          defaultValue = LoginScreenMode.LOGIN
        }
    }
7 ->{
        (p1 as NavArgumentBuilder).apply {
          type = BundleValueType.booleanValue
          defaultValue = false
        }
    }
8 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.integerValue
    }
9 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.integerValue
    }
10 ->{
        (p1 as NavArgumentBuilder).apply {
          type = MemberNavTypes.directoryMode
          defaultValue = User
        }
    }
// Password screenMode may be null and defaults to null, so PasswordAuthDestination can be reached
// with no parameter.
11 ->{
        (p1 as NavArgumentBuilder).apply {
          type = LoginNavTypes.passwordFlow
          nullable = true
          defaultValue = null
        }
    }
12 ->{
        (p1 as NavArgumentBuilder).apply {
          type = LoginNavTypes.passwordFlow
          nullable = true
          defaultValue = null
        }
    }
13 ->{
        (p1 as NavArgumentBuilder).apply {
          type = BundleValueType.stringValue
          defaultValue = "matchmaking"
        }
    }
14 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.integerValue
    }
15 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.integerValue
    }
// 16, 20, 21 and 23 named nav types no destination declares (customNavType, extraNavType,
// sharedNavType) and have no callers, so they throw like the indexes without a configuration.
16 ->{
        throw ThrowableFactory.create(p1)
    }
17 ->{
        (p1 as NavArgumentBuilder).apply {
          type = BundleValueType.integerValue
          nullable = true
        }
    }
18 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.booleanValue
    }
19 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.booleanValue
    }
20 ->{
        throw ThrowableFactory.create(p1)
    }
21 ->{
        throw ThrowableFactory.create(p1)
    }
22 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
23 ->{
        throw ThrowableFactory.create(p1)
    }
24 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
25 ->{
        (p1 as NavArgumentBuilder).type = BundleValueType.stringValue
    }
// Leaves the builder untouched and skips the cast, so p1 is not checked here.
26 ->{
    }
// Indexes 27 and 28, and any value outside 0 to 26, throw whatever ThrowableFactory.create builds
// from p1.
27 -> throw ThrowableFactory.create(p1)
28 -> throw ThrowableFactory.create(p1)
else -> throw ThrowableFactory.create(p1)
    }
  }
}
