package com.dravofen.em.report;

import com.dravofen.common.Resp;

final class EnvResultType extends com.b.a.c.a_2<Resp<String>>{}
