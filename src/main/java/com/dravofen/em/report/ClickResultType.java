package com.dravofen.em.report;

import com.dravofen.common.Resp;

final class ClickResultType extends com.b.a.c.a_2<Resp<String>>{}
