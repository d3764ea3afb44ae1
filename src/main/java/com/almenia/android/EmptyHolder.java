package com.almenia.android;

/**
 * Declares no members; it cannot be subclassed and has only the implicit public constructor.
 */
public final class EmptyHolder{}
