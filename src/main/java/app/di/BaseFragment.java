package app.di;

import app.adjust.AdjustInjector;
import app.background.gradient.GradientFragmentInjector;
import app.raldaro.FragmentComponent;
import app.raldaro.ViewInjector;
import app.collage.border.BorderFragmentInjector;
import app.collage.panel.PanelFragmentInjector;
import app.collage.ui.BackgroundImageFragmentInjector;
import app.color.ColorPickerCallback;
import app.colorpicker.ColorPickerFragmentInjector;
import app.corner.CornerFragmentInjector;
import app.dialog.StickerDialogCallback;
import app.draw.DrawFragmentInjector;
import app.export.ExportFragmentInjector;
import app.cydeto.RatioFragmentInjector;
import app.tordania.HueControllerRegistry;
import app.sticker.opacity.StickerOpacityFragmentInjector;
import app.sticker2.StickerFragmentInjector;
import app.textalignment.ComponentInjector;
import app.textfont.TextFontFragmentInjector;
import app.textopacity.TextOpacityFragmentInjector;
import app.textshadow.TextShadowFragmentInjector;
import app.textsize.TextSizeFragmentInjector;
import app.textspacing.TextSpacingFragmentInjector;
import app.textstroke.TextStrokeFragmentInjector;
import app.ui2.EffectDetailsFragmentInjector;
import jallario.textbackgroundimages.TextBackgroundImageFragmentInjector;
import jallario.thickness.ThicknessFragmentInjector;

/**
 * One type carrying every fragment injector interface. Adding a fragment means adding its injector
 * interface here and the matching method in FragmentInjectorImpl. This class stays abstract, so a
 * missing method shows up only as a compile error in FragmentInjectorImpl, which is final and
 * concrete.
 */
public abstract class BaseFragment implements FragmentComponent, ViewInjector, PanelFragmentInjector, ColorPickerCallback, CornerFragmentInjector, StickerDialogCallback, EffectDetailsFragmentInjector, AdjustInjector, RatioFragmentInjector, GradientFragmentInjector, BackgroundImageFragmentInjector, TextBackgroundImageFragmentInjector, BorderFragmentInjector, ColorPickerFragmentInjector, DrawFragmentInjector, ExportFragmentInjector, ComponentInjector, TextFontFragmentInjector, TextOpacityFragmentInjector, TextShadowFragmentInjector, TextSizeFragmentInjector, TextSpacingFragmentInjector, TextStrokeFragmentInjector, StickerFragmentInjector, HueControllerRegistry, StickerOpacityFragmentInjector, ThicknessFragmentInjector, l8.a_2.b, o8.a_2 {
}
