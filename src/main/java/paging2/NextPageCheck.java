/*
 * Decides whether the list in a PagingState should load another page. It runs as a two-argument
 * suspend lambda: invoke builds a fresh copy through create and runs invokeSuspend once with Unit.
 * The result is PageNone while any PlaceHolderItem is present. Otherwise it is a PageRequest for
 * the page after pageCounter, made when the list has no ListItem or when lastVisibleIndex minus
 * the number of skipped ListItems reaches minIndex. The counters in PageParams are only read here,
 * never changed.
 */
package paging2;

import suspending.ContinuationImpl;

import config.PageParams;

import android.util.Log;

import app.coroutine5.CoroutineSingletons;

import app.coroutines.context.Continuation;

import app.functions.Callback2;

import app.lazylist.ListEntry;
import app.lazylist.ListItem;
import app.lazylist.PlaceHolderItem;

import app.ui.ResultKt;

import coroutine.start.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;

import common.Unit;

import paging.PageNone;
import paging.PageRequest;
import paging.PagingState;

/* IMPLEMENTATION OF THE PAGING ALGORITHM */
public final class NextPageCheck extends ContinuationImpl implements Callback2 {
    public final PagingState state;
    public final PageParams params;

    public NextPageCheck(PagingState pagingState, PageParams pageParams, Continuation continuation) {
        super(2, continuation);
        this.state = pagingState;
        this.params = pageParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NextPageCheck(this.state, this.params, continuation);
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        return ((NextPageCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AtomicInteger atomicInteger = (AtomicInteger) this.params.minIndex;
        int pageSize = this.params.pageSize;
        AtomicInteger atomicInteger2 = (AtomicInteger) this.params.pageCounter;
        String tag = (String) this.params.tag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any paging state is read.
        ResultKt.throwOnFailure(obj);
        PagingState state = this.state;
        int i = state.lastVisibleIndex;
        ArrayList<ListEntry> arrayList = state.items;
        // A PlaceHolderItem anywhere in the list ends the check with PageNone before any counting
        // starts.
        if (!arrayList.isEmpty()) {
            for (ListEntry listEntry : arrayList) {
                if (listEntry instanceof PlaceHolderItem) {
                    return PageNone.INSTANCE;
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (obj2 instanceof ListItem) {
                arrayList2.add(obj2);
            }
        }
        // With no ListItem, including an empty list, the next page is requested at once. For
        // example, pageCounter 0 gives a PageRequest built with 1 and pageSize.
        if (arrayList2.isEmpty()) {
            return new PageRequest(atomicInteger2.get() + 1, pageSize);
        }
        int i2 = 0;
        if (!arrayList2.isEmpty()) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                // Counts ListItems whose skip flag is set. The negative check turns an int
                // overflow of the count into an exception instead of letting it wrap.
                if (((ListItem) it.next()).skip && (i2 = i2 + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        Log.d("PAGINGDEBUG".concat(tag), "number of skipped items " + i2);
        Log.d("PAGINGDEBUG".concat(tag), "checking last visible " + i + " and min index " + atomicInteger);
        // Worked example: lastVisibleIndex 24 with 4 skipped items gives 20. With minIndex 20 the
        // next page is requested. With minIndex 21 the result is PageNone.
        int i4 = i - i2;
        Log.d("PAGINGDEBUG".concat(tag), "list count no skips " + i4);
        if (i4 >= atomicInteger.get()) {
            Log.d("PAGINGDEBUG".concat(tag), "request next page");
            return new PageRequest(atomicInteger2.get() + 1, pageSize);
        }
        Log.d("PAGINGDEBUG".concat(tag), "to early to fetch");
        return PageNone.INSTANCE;
    }
}
