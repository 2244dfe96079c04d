/*
 * Base for outputs that convert messages before writing; subclasses set a default format strategy
 * that setFormatStrategy can replace.
 */
package com.melsaren.log;

public abstract class FormattedOutputStrategy implements OutputStrategy {
    
    protected FormatStrategy formatStrategy;
    
    /**
     * 设置格式化策略
     */
    public void setFormatStrategy(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }
}
