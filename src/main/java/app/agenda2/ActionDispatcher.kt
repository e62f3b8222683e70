package app.agenda2

import android.content.Context
import android.view.ViewGroup
import app.investor.InvestorUiModel
import app.items.ListItem
import app.navigation.NavGraphs
import app.navigation.destinations.SuccessMainDestination
import app.ui4.StringWrapper

/** One function object shared by many small callbacks; [caseId] selects the body that runs. */
class ActionDispatcher(private val caseId: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any caseId outside 0 to 28 falls through to the last branch and deletes every row of
        // pending_meeting_requests.
        when (caseId) {
            0 -> {
                // The cast only checks the type; a value of another type throws ClassCastException
                // instead of returning Unit.
                value as AgendaItemUiModel
                return Unit
            }
            1 -> return S0.d_2(value as Map<*, *>)
            2 -> return value
            3 -> return value as S3.e_2
            4 -> {
                value as String
                return Unit
            }
            5 -> return (value as yj.f_2) as? Sj.u_2
            6 -> {
                // Observers are called by index while the lock on T0.m_2.c is held, so each
                // observer runs inside that lock.
                synchronized(T0.m_2.c) {
                    val observers = T0.m_2.i
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(value)
                    }
                }
                return Unit
            }
            7 -> {
                value as T0.k
                // static access initialises the holder class
                T0.m_2.a
                return Unit
            }
            8 -> {
                val scope = value as c1.O_2
                // The value from a() is scaled by ten, so 3 becomes 30. Cases 8 and 9 pass b;
                // cases 10 and 11 pass c.
                scope.m(Wa.a_2(scope.a() * 10, Xa.a_2.b))
                scope.d(true)
                return Unit
            }
            9 -> {
                val scope = value as c1.O_2
                scope.m(Wa.a_2(scope.a() * 10, Xa.a_2.b))
                scope.d(true)
                return Unit
            }
            10 -> {
                val scope = value as c1.O_2
                scope.m(Wa.a_2(scope.a() * 10, Xa.a_2.c))
                scope.d(true)
                return Unit
            }
            11 -> {
                val scope = value as c1.O_2
                scope.m(Wa.a_2(scope.a() * 10, Xa.a_2.c))
                scope.d(true)
                return Unit
            }
            12 -> {
                value as String
                return Unit
            }
            13 -> {
                val builder = value as k3.H_2
                // The nested builder gets a fresh dispatcher for case 14, which sets both its a
                // and b flags.
                Y5.m6_2.j(builder, NavGraphs.root, ActionDispatcher(14))
                builder.b = true
                return Unit
            }
            14 -> {
                val builder = value as k3.T_2
                builder.b = true
                builder.a = true
                return Unit
            }
            15 -> {
                val builder = value as k3.H_2
                val route = SuccessMainDestination.route
                // The check runs before any field is set, so a rejected route leaves the builder
                // unchanged.
                if (Qj.g_2.B(route)) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.e = route
                builder.d = -1
                builder.f = false
                builder.g = false
                return Unit
            }
            16 -> {
                val builder = value as k3.H_2
                val route = SuccessMainDestination.route
                if (Qj.g_2.B(route)) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.e = route
                builder.d = -1
                builder.f = false
                builder.g = false
                return Unit
            }
            17 -> {
                // Only null passes this cast, and the result never depends on the input.
                value as Void?
                return V.g_2.b
            }
            18 -> return (value as InvestorUiModel).id
            19 -> {
                val connection = value as C3.a_2
                val statement = connection.r0("DELETE FROM recommended_networks_techne_users")
                // The finally block closes the statement even when m0 throws, and the exception
                // still reaches the caller.
                try {
                    statement.m0()
                } finally {
                    statement.close()
                }
                return Unit
            }
            20 -> {
                val connection = value as C3.a_2
                val statement = connection.r0("DELETE FROM matchmaking_techne_users")
                try {
                    statement.m0()
                } finally {
                    statement.close()
                }
                return Unit
            }
            21 -> {
                // Any Int input gives -40; only a non-Int value fails, at the cast.
                value as Int
                return -40
            }
            22 -> {
                val context = value as Context
                val view = W.k(context)
                view.setScaleType(W.i_2.FILL_CENTER)
                view.setLayoutParams(
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // Each call builds a new view sized to fill its parent, so views are never shared
                // between calls.
                view.setImplementationMode(W.h.COMPATIBLE)
                return view
            }
            23 -> {
                value as ListItem
                return Unit
            }
            24 -> {
                value as ListItem
                return Unit
            }
            25 -> {
                value as ListItem
                return Unit
            }
            26 -> {
                value as String
                return StringWrapper(2131821158, null, null)
            }
            27 -> {
                val context = value as Context
                return context.getString(R.string.agenda_array_list_empty)
            }
            28 -> {
                val context = value as Context
                return context.getString(
                    R.string.check_out_our_networking_suggestion,
                    context.getString(2131821063)
                )
            }
            else -> {
                val connection = value as C3.a_2
                val statement = connection.r0("delete from pending_meeting_requests")
                try {
                    statement.m0()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
