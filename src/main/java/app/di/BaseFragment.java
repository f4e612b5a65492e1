/*
 * Abstract base that FragmentInjectorImpl extends. It joins one injector interface per fragment
 * kind with the fragment ViewModel factory entry point and GeneratedComponent. It declares nothing
 * itself, so every inject method FragmentInjectorImpl overrides comes through these interfaces.
 * Supporting a new fragment type means adding its interface here and its method there. Four
 * interfaces share the simple name FragmentInjector, so they are written with full package names
 * to keep them apart.
 */
package app.di;

import app.adjust.AdjustInjector;
import app.background.gradient.GradientFragmentInjector;
import app.background.BottomSheetInjector;
import app.background.ViewInjector;
import app.collage.border.BorderFragmentInjector;
import app.collage.panel.PanelFragmentInjector;
import app.color.ColorPickerCallback;
import app.colorpicker.ColorPickerFragmentInjector;
import app.corner.CornerFragmentInjector;
import app.dialog.StickerDialogCallback;
import app.draw.EditorInjector;
import app.export.ExportFragmentInjector;
import app.stickerhue.StickerHueFragmentInjector;
import app.sticker.opacity.StickerOpacityFragmentInjector;
import app.sticker2.StickerFragmentInjector;
import app.textalignment.ComponentInjector;
import app.textfont.TextFontFragmentInjector;
import app.textopacity.TextOpacityFragmentInjector;
import app.textshadow.TextShadowFragmentInjector;
import app.textspacing.TextSpacingFragmentInjector;
import app.textstroke.TextStrokeFragmentInjector;
import jallario.textbackgroundimages.FragmentComponent;
import jallario.thickness.ThicknessFragmentInjector;
import app.di2.lifecycle.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragment implements BottomSheetInjector, ViewInjector, PanelFragmentInjector, ColorPickerCallback, CornerFragmentInjector, StickerDialogCallback, app.ui.FragmentInjector, AdjustInjector, app.ratio.FragmentInjector, GradientFragmentInjector, app.collage.ui.FragmentInjector, FragmentComponent, BorderFragmentInjector, ColorPickerFragmentInjector, EditorInjector, ExportFragmentInjector, ComponentInjector, TextFontFragmentInjector, TextOpacityFragmentInjector, TextShadowFragmentInjector, app.textsize.FragmentInjector, TextSpacingFragmentInjector, TextStrokeFragmentInjector, StickerFragmentInjector, StickerHueFragmentInjector, StickerOpacityFragmentInjector, ThicknessFragmentInjector, ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
