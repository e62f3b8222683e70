/*
 * Packs many one-argument callbacks into one Callback1: captured holds the context object, and
 * caseId picks the branch that casts both captured and the argument to that branch's types. A
 * mismatched type fails at the cast inside the branch. Any caseId outside 0 to 12 skips the when
 * and reaches the node visitor at the end, which forwards a TextMenuNode's data to the captured
 * SwitchFunction1.
 */
package app.agenda.ui2

import activity.ActivityHandle
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import app.agenda3.AgendaViewState
import app.agenda3.DateSelected
import app.base.LoadingState
import app.coroutines.block.TextMenuNode
import app.coroutines.block.TextMenuState
import app.di.ModuleHolderH
import app.flow.AnchorDefaults
import app.flow.ScaleProvider
import app.flow.SelectionAnchor
import app.flow.SelectionHandleInfo
import app.functions.Callback1
import profile.ProfileViewModel
import profile2.ChangeProfilePhoto
import userevent.RecommendationsViewState
import app.session.SessionDayModel
import coroutine.start.ScopeHolder
import datastore.CorruptionError
import domain.user.CreateUserUseCase
import drawing.DrawingScope
import errors.ErrorHolder
import graphics.CanvasUtils
import nodes.ModuleNode
import nodes.Registry
import semantics.ContentScope
import sessions.SessionDataState
import sessions.SessionDataStore
import sqlite.AppDatabase
import storage.DatabaseHolder
import text.HandleType
import text.RangeState
import textmenu.TextMenuEvent

class SwitchFunction1(val captured: Any?, val caseId: Int) : Callback1 {

    /**
     * Ignores holder and wraps target with caseId 13, which no branch handles, so calls reach the
     * node visitor at the end and forward TextMenuNode data to target.
     */
    constructor(target: SwitchFunction1, holder: ScopeHolder) : this(target, 13)

    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 copies the day array into a list and takes the use case from the module's
                // provider; a provider value that is not a CreateUserUseCase fails the cast.
                var src = captured as Array<SessionDayModel>
                var h = o as ModuleHolderH
                var fieldCount = src.toList()
                var sl = h.module.component.userUpdatesUseCaseProvider.get()
                val useCase = sl as CreateUserUseCase
                return DateSelectionViewModel(useCase, fieldCount)
            }
            1 -> {
                var holder = captured as DateSelectionViewModel
                var session = o as SessionDayModel
                holder.dispatchEvent(DateSelected(session))
                return Unit
            }
            2 -> {
                var evt = captured as AgendaViewState
                var suppressed = o as Boolean
                // Cases 2 and 3 write the Boolean straight into isErrorMessageVisible of two
                // different view states.
                var tomlValue = evt.isErrorMessageVisible
                tomlValue.setValue(suppressed)
                return Unit
            }
            3 -> {
                var agendaView = captured as RecommendationsViewState
                var enabled = o as Boolean
                var agendaTypefaceTokens = agendaView.isErrorMessageVisible
                agendaTypefaceTokens.setValue(enabled)
                return Unit
            }
            4 -> {
                var stream = captured as SessionDataStore
                var exc = o as CorruptionError
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exc)

                // Replaces corrupted session data with a fresh session from the store's factory
                // instead of rethrowing; the two remaining fields are null.
                return SessionDataState(
                    stream.sessionFactory.create(null),

                    null, null)
            }
            5 -> {
                var agendaSpecValue = captured as ScaleProvider
                var handle = o as ContentScope
                // Stores a visible cursor handle, anchored in the middle at the provider's current
                // offset, under the handle-info key.
                handle.set(
                    AnchorDefaults.handleInfoKey,
                    SelectionHandleInfo(handleType = HandleType.Cursor,
                        agendaSpecValue.offset(),
                        anchor = SelectionAnchor.Middle,
                        isVisible = true)

                )
                return Unit
            }
            6 -> {
                var sliderState = captured as RangeState
                var rawOffset = o as Float
                var x = sliderState.offset
                var deltaT = x.floatValue

                // deltaT now holds the proposed new offset, not a delta; the branches below reduce
                // rawOffset to what actually fits.
                deltaT += rawOffset
                var endValue = sliderState.maxOffset.floatValue

                // Clamp the delta so the offset stays within 0..maxOffset.
                if (deltaT > endValue) {

                    rawOffset = endValue - x.floatValue
                }
                else if (deltaT < 0.0f) {
                    endValue = x.floatValue

                    rawOffset = -endValue
                }
                // Example: offset 8, max 10, drag 5 proposes 13, so rawOffset becomes 2 and the
                // offset 10; offset 3, drag -5 proposes -2, so rawOffset becomes -3 and the offset
                // 0. The applied amount is returned.
                var beginRevision = x.floatValue
                x.floatValue = beginRevision + rawOffset
                return rawOffset
            }
            7 -> {
                var item = captured as ProfileViewModel
                var c = o as Uri?
                if (c != null){
                var relativePath = c.toString()
                item.dispatchEvent(ChangeProfilePhoto(relativePath))
                }
                return Unit
            }
            8 -> {
                var holder = captured as DatabaseHolder
                var db = o as AppDatabase
                holder.database = db
                return Unit
            }
            9 -> {
                var handler = captured as ActivityHandle?
                var it = o as LoadingState
                // Any state other than Finished throws; with a null handle a Finished state is
                // accepted but nothing is triggered.
                if (it != LoadingState.Finished){ throw ErrorHolder(18) }
                handler?.trigger()
                return Unit
            }
            10 -> {
                var drawable = captured as Drawable
                var scope = o as DrawingScope
                var canvas = scope.drawContext().canvas()
                // The size packs width and height as float bits in the high and low 32 bits.
                var value11 = scope.size()
                // The float sizes are truncated toward zero, so a width of 100.7 gives bounds 100
                // pixels wide.
                var weight = (value11 shr 32).toInt()
                var value20 = java.lang.Float.intBitsToFloat(weight).toInt()
                var value13  = (value11 and 0xffffffff).toInt()
                var value21 = java.lang.Float.intBitsToFloat(value13).toInt()
                drawable.setBounds(0, 0, value20, value21)
                var uiCanvas = CanvasUtils.nativeCanvas(canvas)
                drawable.draw(uiCanvas)
                return Unit
            }
            11 -> {
                var textMenu = captured as TextMenuState

                var event = o as TextMenuEvent
                var builder = textMenu.builder

                // Reads the current LocalContext at the text menu node and passes it, with the
                // event, to the menu's builder.
                var context = Registry.currentValueOf(

                    textMenu,
                    LocalContext
                )
                builder.invoke(event, context)
                return Unit
            }
            12 -> {
                var aEvent = captured as TextMenuEvent
                (o as Callback1).invoke(aEvent)
                return Unit
            }
        }
        var assessmentKey = captured as SwitchFunction1

        var nodeToVisit = o as ModuleNode?


        if (nodeToVisit is TextMenuNode) {
            // A TextMenuNode's data goes to the captured callback and the visit returns true; any
            // other node, or null, throws.
            assessmentKey.invoke(nodeToVisit.data)
            return true
        }
        throw IllegalStateException(
            "TextContextMenuDataNode.TraverseKey key must only be attached to " + "instances of TextContextMenuDataNode.".toString()
        )
    }
}
