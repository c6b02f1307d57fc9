package so.def.control.controls;

import java.io.Serializable;

/**
 * 描述：控件基类。
 */
public class ControlBase implements Serializable{
}
