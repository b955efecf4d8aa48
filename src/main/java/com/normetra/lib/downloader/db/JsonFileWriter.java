/*
 * Coroutine body that serializes a list to JSON and writes it to a file as UTF-8 text. create
 * copies the captured file and list into a fresh instance for each completion, and invoke builds
 * that instance and runs invokeSuspend at once. The body never suspends, so it finishes in one
 * step and returns Unit.
 */
package com.normetra.lib.downloader.db;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import app.prefs2.JsonUtil;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.jvm.functions.Function2;

public final class JsonFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final List list;

    public JsonFileWriter(File file, List list, Continuation continuation2) {
        super(2, continuation2);
        this.file = file;
        this.list = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new JsonFileWriter(this.file, this.list, completion);
    }

    // Serializes the list to JSON and writes it to the file.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure result, that exception is rethrown before any writing happens.
        ResultKt.throwOnFailure(obj);
        Gson gson = JsonUtil.gson;
        // writeText replaces the whole file content rather than appending.
        FilesKt.writeText(this.file, JsonUtil.toJson(this.list), Charsets.UTF_8);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<Unit> completion = (Continuation) obj2;
        return ((JsonFileWriter) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
