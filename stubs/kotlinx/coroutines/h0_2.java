// Stands for com.google.android.gms.common.api.internal.ApiExceptionMapper, which R8 placed under this name.
package kotlinx.coroutines;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class h0_2 extends ApiExceptionMapper {
}
