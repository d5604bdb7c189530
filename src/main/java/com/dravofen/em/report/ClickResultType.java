/*
 * Gson type token describing the Resp<String> reply parsed after click uploads.
 */
package com.dravofen.em.report;

import com.dravofen.common.Resp;

final class ClickResultType extends com.google.gson.reflect.TypeToken<Resp<String>>{}
