/*
 * Interpolates each of a Matrix's nine values linearly for an animator and writes the result into
 * one reused matrix.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * 自定义估值器,实现对Matrix动画数据之间的映射关系
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    /**
     * 定义9个float型元素的数组,对应Matrix的9个元素
     */
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix resultMatrix = new Matrix();

    /**
     * 每当启动属性动画时,系统将会监听属性值的变化,并根据属性起始值和结束值计算出相应的属性变化
     * 此处我们只需要将其重新包装成需要的效果
     */
    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        //先取出起始矩阵和结束矩阵的9个值
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        //对9个元素分别按fraction做线性插值
        for (int i = 0; i < 9; i++) {
            // Example: start 0, end 10 and fraction 0.25 give 0 + 10 × 0.25 = 2.5; endValues
            // serves as the output buffer because each end value is read before it is replaced.
            endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        //把变化矩阵应用到预设的resultMatrix中
        resultMatrix.setValues(endValues);
        // The same instance is returned on every call, so a caller that keeps it must copy it
        // before the next evaluate.
        return resultMatrix;
    }

}
