/*
 * Gson type token describing the Resp<String> reply parsed after environment uploads.
 */
package com.dravofen.em.report;

import com.dravofen.common.Resp;

final class EnvResultType extends com.google.gson.reflect.TypeToken<Resp<String>>{}
