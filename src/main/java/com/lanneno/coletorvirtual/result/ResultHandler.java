package com.lanneno.coletorvirtual.result;

/**
 * Handling of a decoded result by its type. The scanning screen writes every read into the
 * collection itself, so no kind of result has its own handler.
 */
public abstract class ResultHandler {
}
